# L2ziart: one row of Ziarat Ashura: a card holding the Arabic line (child 0) and its translation (child 1).
panel|Panel|||width=300|height=120|color=#FFFFFFFF
label1|Label|panel||top=4|height=56|textsize=20|textcolor=#FF202020|gravity=right
label2|Label|panel||top=62|height=52|textsize=14|textcolor=#FF37474F|gravity=right
